// Stand-in for BouncyCastle's XMSSUtil.CheckingStream under a renamed name.
package app.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectStreamClass;
import java.util.Set;

public final class TypedObjectInputStream extends java.io.ObjectInputStream {
    private static final Set<String> COMPONENTS = Set.of("java.util.TreeMap", "java.lang.Integer", "java.lang.Number",
            "java.util.ArrayList", "java.util.LinkedList", "java.util.Stack", "java.util.Vector", "[B", "[Ljava.lang.Object;",
            "org.bouncycastle.pqc.crypto.xmss.BDS", "org.bouncycastle.pqc.crypto.xmss.BDSTreeHash", "org.bouncycastle.pqc.crypto.xmss.XMSSNode");
    private final Class mainClass;
    private boolean found;

    public TypedObjectInputStream(Class mainClass, InputStream in) throws IOException {
        super(in);
        this.mainClass = mainClass;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // The first class must be the expected one; after it only plain containers may follow.
        if (found ? !COMPONENTS.contains(desc.getName()) : !desc.getName().equals(mainClass.getName())) {
            throw new InvalidClassException(desc.getName(), "unexpected class");
        }
        found = true;
        return super.resolveClass(desc);
    }
}
