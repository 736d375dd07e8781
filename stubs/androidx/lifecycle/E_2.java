package androidx.lifecycle;

/** Stand-in for the consent request's parameters, built from an int. */
public class E_2 {
    public final int value;

    public E_2(int value) {
        this.value = value;
    }
}
