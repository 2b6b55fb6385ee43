/*
 * Builds four shared T.a_2 values once, in the static initializer. Each one takes an int key, one
 * of the first four ButtonLabelLambda labels and false.
 */
package app.files.ui;

public abstract class ActionButtonLambdas {
    public static final T.a_2 resolveButton;
    public static final T.a_2 openButton;
    public static final T.a_2 shareButton;
    public static final T.a_2 deleteButton;

    static {
        resolveButton = new T.a_2(1583039305, ButtonLabelLambda.RESOLVE, false);
        openButton = new T.a_2(174287581, ButtonLabelLambda.OPEN, false);
        shareButton = new T.a_2(-576745516, ButtonLabelLambda.SHARE, false);
        deleteButton = new T.a_2(-808008235, ButtonLabelLambda.DELETE, false);
    }
}
