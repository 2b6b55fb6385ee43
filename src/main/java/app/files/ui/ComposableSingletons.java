/*
 * Builds two T.a_2 holders once during class initialisation, each pairing a fixed integer key with
 * a SingletonBodies body and false.
 */
package app.files.ui;

public abstract class ComposableSingletons {
    public static final T.a_2 lambda1;
    public static final T.a_2 lambda2;

    static {
        SingletonBodies firstBody = SingletonBodies.lambda1Body;
        lambda1 = new T.a_2(-2007821250, firstBody, false);
        SingletonBodies secondBody = SingletonBodies.lambda2Body;
        lambda2 = new T.a_2(1124434985, secondBody, false);
    }
}
