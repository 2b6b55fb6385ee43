package payload;

import org.bouncycastle.util.Arrays;

public final class KeyedPayload extends C3.a_2 {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    /**
     * The five keys are stored in argument order, each as returned by Arrays.clone; the kind goes to the
     * superclass.
     */
    public KeyedPayload(PayloadKind kind, byte[] firstKey, byte[] secondKey, byte[] thirdKey, byte[] fourthKey, byte[] fifthKey) {
        super(kind);
        this.first = Arrays.clone(firstKey);
        this.second = Arrays.clone(secondKey);
        this.third = Arrays.clone(thirdKey);
        this.fourth = Arrays.clone(fourthKey);
        this.fifth = Arrays.clone(fifthKey);
    }
}
