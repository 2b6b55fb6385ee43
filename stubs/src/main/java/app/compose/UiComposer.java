// Stand-in for Compose's Composer (one class under every name the code uses: L.p_2 is the one made, the other names are its supertypes).
package app.compose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import standin.compose.Content;
import standin.compose.UiNode;

public abstract class UiComposer {
    private static final int NODE_KEY = 125;
    private static final Object EMPTY = runtime.Sentinels.EMPTY;
    private static final ThreadLocal<L.p_2> CURRENT = new ThreadLocal<>();

    /** Whether the current group is new on this pass (no slots to read): O, inserting. */
    public boolean O, inserting;
    /** The current group's key hash: P, compoundKeyHash, compositeKeyHash. */
    public int P, compoundKeyHash, compositeKeyHash;

    private final Group root = new Group(0);
    private final List<UiNode> nodes = new ArrayList<>();
    private Frame frame;

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Frame parent;
        final Group group;
        final boolean inserting;
        final int hash;
        int slot;
        int child;

        Frame(Frame parent, Group group, boolean inserting, int hash) {
            this.parent = parent;
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    /** The composer of the composition running on this thread, or null. */
    public static L.p_2 current() {
        return CURRENT.get();
    }

    /** Runs content as the root composable and returns the node tree it built; slots survive between passes. */
    public UiNode composeRoot(Object content) {
        L.p_2 outer = CURRENT.get();
        CURRENT.set((L.p_2) this);
        UiNode top = new UiNode("column");
        nodes.clear();
        nodes.add(top);
        enter(new Frame(null, root, false, 0));
        try {
            Content.call(content, this, 0);
            close();
        } finally {
            frame = null;
            CURRENT.set(outer);
        }
        return top;
    }

    private void enter(Frame f) {
        frame = f;
        if (f != null) {
            O = inserting = f.inserting;
            P = compoundKeyHash = compositeKeyHash = f.hash;
        }
    }

    /** Opens the group at the next child position: the old one if its key matches, else a new one in its place. */
    private void open(int key) {
        Frame f = frame;
        List<Group> kids = f.group.children;
        Group g = f.child < kids.size() ? kids.get(f.child) : null;
        boolean fresh = f.inserting || g == null || g.key != key;
        if (fresh) {
            g = new Group(key);
            if (f.child < kids.size()) {
                forget(kids.set(f.child, g));
            } else {
                kids.add(g);
            }
        }
        f.child++;
        enter(new Frame(f, g, fresh, Integer.rotateLeft(f.hash, 3) ^ key));
    }

    /** Closes the group, dropping the children and slots this pass did not reach. */
    private void close() {
        Frame f = frame;
        List<Group> gone = f.group.children.subList(f.child, f.group.children.size());
        gone.forEach(UiComposer::forget);
        gone.clear();
        if (f.slot < f.group.slots.size()) {
            List<Object> dropped = f.group.slots.subList(f.slot, f.group.slots.size());
            dropped.forEach(UiComposer::forget);
            dropped.clear();
        }
        enter(f.parent);
    }

    /** Tells the remembered values of a dropped slot or group that they left the composition. */
    private static void forget(Object value) {
        if (value instanceof androidx.compose.runtime.RememberObserver observer) {
            observer.onForgotten();
        } else if (value instanceof Group group) {
            group.slots.forEach(UiComposer::forget);
            group.children.forEach(UiComposer::forget);
        }
    }

    public UiNode beginNode(String kind) {
        UiNode node = new UiNode(kind);
        nodes.get(nodes.size() - 1).children.add(node);
        nodes.add(node);
        return node;
    }

    public void endNode() {
        nodes.remove(nodes.size() - 1);
    }

    /** Applies a node setter (v0.j_2 and its aliases) to the node being built. */
    public void setNodeProp(Object setter, Object value) {
        ((v0.h_2) setter).apply(nodes.get(nodes.size() - 1), value);
    }

    public void T(int key) {
        open(key);
    }

    public void S(int key) {
        open(key);
    }

    public void startRestartGroup(int key) {
        open(key);
    }

    public void startRestart(int key) {
        open(key);
    }

    public void startReplaceGroup(int key) {
        open(key);
    }

    public void startReplaceableGroup(int key) {
        open(key);
    }

    public void startGroup(int key) {
        open(key);
    }

    /** Ends a group, or with true a node group (V() ... p(true)). */
    public void p(boolean node) {
        if (node) {
            endNode();
        }
        close();
    }

    public void endGroup(boolean node) {
        p(node);
    }

    public void end(boolean node) {
        p(node);
    }

    public L.s0 t() {
        close();
        return null;
    }

    public L.s0 endRestartGroup() {
        return t();
    }

    public L.s0 endRestart() {
        return t();
    }

    public void V() {
        open(NODE_KEY);
    }

    public void startNode() {
        V();
    }

    public void startReusableNode() {
        V();
    }

    public void l(Object factory) {
        beginNode("layout");
    }

    public void createNode(Object factory) {
        l(factory);
    }

    public void e0() {
        beginNode("layout");
    }

    public void useNode() {
        e0();
    }

    public Object I() {
        Frame f = frame;
        if (f.inserting) {
            return EMPTY;
        }
        int i = f.slot++;
        return i < f.group.slots.size() ? f.group.slots.get(i) : EMPTY;
    }

    public Object rememberedValue() {
        return I();
    }

    /** Stores into the slot I() just read, or appends while inserting. */
    public void b0(Object value) {
        Frame f = frame;
        List<Object> slots = f.group.slots;
        if (f.inserting) {
            slots.add(value);
            f.slot = slots.size();
            return;
        }
        while (slots.size() < f.slot) {
            slots.add(EMPTY);
        }
        Object old = slots.set(f.slot - 1, value);
        if (old != value) {
            forget(old);
        }
    }

    public void updateRememberedValue(Object value) {
        b0(value);
    }

    private boolean changed(Object value, boolean identity) {
        Object old = I();
        if (old != EMPTY && (identity ? old == value : Objects.equals(old, value))) {
            return false;
        }
        b0(value);
        return true;
    }

    public boolean f(Object value) {
        return changed(value, false);
    }

    public boolean changed(Object value) {
        return changed(value, false);
    }

    public boolean h(Object value) {
        return changed(value, true);
    }

    public boolean changedInstance(Object value) {
        return changed(value, true);
    }

    public boolean d(int value) {
        return changed(value, false);
    }

    public boolean changedInt(int value) {
        return changed(value, false);
    }

    public boolean g(boolean value) {
        return changed(value, false);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value, false);
    }

    public boolean changedFloat(float value) {
        return changed(value, false);
    }

    public Object k(runtime.Local local) {
        return local.defaultValue.invoke();
    }

    public Object consume(runtime.Local local) {
        return k(local);
    }

    public L.n0_2 m() {
        return L.n0_2.a;
    }

    public L.n0_2 currentCompositionLocalMap() {
        return m();
    }

    public L.n0_2 getCurrentCompositionLocalMap() {
        return m();
    }

    public L.n0_2 currentLocals() {
        return m();
    }

    public boolean z() {
        return false;
    }

    public boolean skipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public boolean isSkipping() {
        return false;
    }

    public void N() {
    }

    public void skipToGroupEnd() {
    }
}
