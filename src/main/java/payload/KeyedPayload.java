package payload;

import Q0.g_2;

public final class KeyedPayload extends C3.a_2 {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    /**
     * The five keys are stored in argument order, each as returned by g_2.m; the kind goes to the
     * superclass.
     */
    public KeyedPayload(PayloadKind kind, byte[] firstKey, byte[] secondKey, byte[] thirdKey, byte[] fourthKey, byte[] fifthKey) {
        super(kind);
        this.first = g_2.m(firstKey);
        this.second = g_2.m(secondKey);
        this.third = g_2.m(thirdKey);
        this.fourth = g_2.m(fourthKey);
        this.fifth = g_2.m(fifthKey);
    }
}
