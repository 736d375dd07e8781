package adclient;

/** Stand-in for the ads SDK's reward listener: told when the user has earned the reward. */
public interface RewardListener {
    void onUserEarnedReward();
}
