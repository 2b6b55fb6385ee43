/*
 * Runs one of many small actions picked by an integer kind, each applied to the receiver object
 * stored in the h_2 base. It is returned as a no-argument action whose result is usually
 * kotlin.Unit. Cases 0 and 1 refresh a BackPressDispatcher. Cases 2 to 7 drive focus and view
 * work. Case 2 is a three-pass sweep over a focus manager's pending node sets, which it must leave
 * empty. The rest act on an AppViewModel: permissions, update download and install, selection and
 * grouping toggles, cancelling, and deleting items. Each state change rebuilds the WorkbenchState
 * in a loop until state.i accepts the new copy.
 */
package app.backpress;

import app.media.TaggedHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.I_2;

import app.document.FileHelpers;

import app.download.WorkItem;

import app.files.ui.AppViewModel;
import app.files.ui.ApkDownloader;
import app.files.ui.AvailableState;
import app.files.ui.DeleteSelectedCoroutine;
import app.files.ui.DownloadState;
import app.files.ui.WorkbenchState;

import com.fileforge.converter.MainActivity;

import j.C_2;

import j2.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.ResultKt;

import U1.Unit;

import V1.CollectionUtils;

import v2.E;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The kind number alone chooses what invoke does. The receiver must have the type that kind's case
 * casts it to, or invoke throws ClassCastException.
 */
public final class ActionRunnable extends h_2 implements functions.Action0 {

    /**
     * Selects the switch case in invoke. Kinds 0 and 1 act the same, as do 8 and 21, and 9 and 10.
     * Any value not listed, including negatives, falls to the default delete case.
     */
    public final int kind;

    /**
     * The first six arguments go to h_2 in a different order: arity, flags, owner, target, name,
     * descriptor. Only kind is kept here.
     */
    public ActionRunnable(int arity, Object target, Class owner, String name, String descriptor, int flags, int kind) {
        super(arity, flags, owner, target, name, descriptor);
        this.kind = kind;
    }

    /**
     * Most cases return kotlin.Unit. Case 5 returns a capture-session wrapper or null, and case 7
     * returns whatever w() gives.
     */
    @Override
    public final Object invoke() {
        c0.r_2 inactive = c0.r_2.Inactive;
        kotlin.Unit unit = Unit.a;
        // The h_2 field i holds the object every case casts and acts on.
        Object receiver = this.i;
        switch (kind) {
            // Both kinds recompute whether any back callback is enabled, which may register or
            // unregister the platform callback.
            case 0:
                ((BackPressDispatcher) receiver).updateEnabledState();
                return unit;
            case 1:
                ((BackPressDispatcher) receiver).updateEnabledState();
                return unit;
            case 2: {
                // Three node sets on the manager take part. Set e holds properties nodes, d holds
                // event nodes and c holds targets. Set f collects targets whose event owners must
                // be told about them.
                c0.e_2 manager = (c0.e_2) receiver;
                C_2 propertiesNodes = manager.e;
                Object[] propertiesElements = propertiesNodes.b;
                long[] propertiesMetadata = propertiesNodes.a;
                // Each metadata long covers a group of 8 slots. When the array has fewer than two
                // entries, this is below zero and the whole pass is skipped.
                int propertiesLastGroup = propertiesMetadata.length - 2;
                C_2 targetNodes = manager.c;
                // Walk every occupied slot of the scatter set, one metadata group of 8 slots at a time.
                if (propertiesLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertiesMetadata[group];
                        // A group whose metadata fails this test has no occupied slot, so its
                        // slots are not scanned.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For every group before the last this gives 8. For example, group 0
                            // with last group 2: 0-2 is -2, ~(-2) is 1, and 1>>>31 is 0. At the
                            // last group the difference is 0, ~0 is -1, and -1>>>31 is 1, so only
                            // 7 slots are read.
                            int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte describes the current slot. A value below 128 means
                                // the slot holds an element.
                                if ((slots & 0xffL) < 128L) {
                                    // Element index is group times 8 plus the slot, so group 2
                                    // slot 3 reads element 19.
                                    X.p_2 propertiesNode = (X.p_2) (c0.m_2) propertiesElements[(group << 3) + slot];
                                    X.p_2 node = propertiesNode.b;
                                    // Unattached properties nodes add no targets, but they are
                                    // still removed when the set is cleared below.
                                    if (node.t) {
                                        N.d_2 stack = null;
                                        // Walks the node and its delegates. A delegating node with
                                        // exactly one delegate carrying flag 0x400 continues
                                        // straight into it. Two or more such delegates are pushed
                                        // onto a stack that v0.f_2.f drains.
                                        while (node != null) {
                                            if (node instanceof c0.s_2) {
                                                targetNodes.a((c0.s_2) node);
                                            } else if ((node.j & 0x400) != 0 && node instanceof v0.n_2) {
                                                X.p_2 delegate = ((v0.n_2) node).v;
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.m) {
                                                    if ((delegate.j & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            // The first matching delegate replaces node. A
                                                            // second match moves that first one onto the stack,
                                                            // so from then on every match waits there.
                                                            node = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                stack = new N.d_2(new X.p_2[16]);
                                                            }
                                                            if (node != null) {
                                                                stack.b(node);
                                                                node = null;
                                                            }
                                                            stack.b(delegate);
                                                        }
                                                    }
                                                }
                                                // With a single match, the loop re-examines the
                                                // delegate itself instead of taking the next node
                                                // from the stack.
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            node = v0.f_2.f(stack);
                                        }
                                        X.p_2 root = propertiesNode.b;
                                        if (!root.t) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // Depth-first walk of descendants, starting from the child
                                        // in field m or from whatever v0.f_2.b pushes for the
                                        // root.
                                        N.d_2 branches = new N.d_2(new X.p_2[16]);
                                        X.p_2 child = root.m;
                                        if (child == null) {
                                            v0.f_2.b(branches, root);
                                        } else {
                                            branches.b(child);
                                        }
                                        while (branches.l()) {
                                            X.p_2 branch = (X.p_2) branches.n(branches.j - 1);
                                            // The k flags lack 0x400, so nothing at this branch
                                            // matches. Its children are pushed instead and the
                                            // loop moves on.
                                            if ((branch.k & 0x400) == 0) {
                                                v0.f_2.b(branches, branch);
                                                continue;
                                            }
                                            // Along the m chain only the first node whose own j
                                            // flags include 0x400 is expanded. The break then ends
                                            // this branch, so nodes below it are not searched.
                                            for (; branch != null; branch = branch.m) {
                                                if ((branch.j & 0x400) != 0) {
                                                    N.d_2 nested = null;
                                                    while (branch != null) {
                                                        if (branch instanceof c0.s_2) {
                                                            targetNodes.a((c0.s_2) branch);
                                                        } else if ((branch.j & 0x400) != 0 && branch instanceof v0.n_2) {
                                                            X.p_2 delegate = ((v0.n_2) branch).v;
                                                            int count = 0;
                                                            for (; delegate != null; delegate = delegate.m) {
                                                                if ((delegate.j & 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        branch = delegate;
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = new N.d_2(new X.p_2[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            nested.b(branch);
                                                                            branch = null;
                                                                        }
                                                                        nested.b(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (count == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = v0.f_2.f(nested);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's metadata byte into the low 8 bits.
                                slots >>= 8;
                            }
                            // A short count means this was the final group, so the scan ends.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Properties nodes are consumed once their targets have been gathered. The
                // emptiness check at the end depends on this clear.
                propertiesNodes.b();
                C_2 eventNodes = manager.d;
                Object[] eventElements = eventNodes.b;
                long[] eventMetadata = eventNodes.a;
                int eventLastGroup = eventMetadata.length - 2;
                C_2 changedTargets = manager.f;
                // Second pass: each event node looks for targets in its own chain and in its
                // nearest matching descendants. The search reuses the same walk as the first pass.
                if (eventLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    c0.c_2 eventModifier = (c0.c_2) eventElements[(group << 3) + slot];
                                    X.p_2 eventNode = (X.p_2) eventModifier;
                                    X.p_2 node = eventNode.b;
                                    // A detached event node is set straight to the inactive state
                                    // without searching.
                                    if (!node.t) {
                                        eventModifier.P(inactive);
                                    } else {
                                        // unchanged stays true only if no target found here was
                                        // gathered in the first pass. multipleTargets records that
                                        // more than one target was seen.
                                        boolean unchanged = true;
                                        c0.s_2 focusTarget = null;
                                        N.d_2 stack = null;
                                        boolean multipleTargets = false;
                                        while (node != null) {
                                            if (node instanceof c0.s_2) {
                                                c0.s_2 target = (c0.s_2) node;
                                                // A target arriving when one was already found marks
                                                // this event node as having several targets.
                                                if (focusTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A target gathered in the first pass is noted in
                                                // set f and handled in the third pass. This event
                                                // node is then left alone.
                                                if (targetNodes.c(target)) {
                                                    changedTargets.a(target);
                                                    unchanged = false;
                                                }
                                                focusTarget = target;
                                            } else if ((node.j & 0x400) != 0 && node instanceof v0.n_2) {
                                                X.p_2 delegate = ((v0.n_2) node).v;
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.m) {
                                                    if ((delegate.j & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                stack = new N.d_2(new X.p_2[16]);
                                                            }
                                                            if (node != null) {
                                                                stack.b(node);
                                                                node = null;
                                                            }
                                                            stack.b(delegate);
                                                        }
                                                    }
                                                }
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            node = v0.f_2.f(stack);
                                        }
                                        // The descendant search below works as in the first pass,
                                        // but with the target bookkeeping above.
                                        X.p_2 root = eventNode.b;
                                        if (!root.t) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        N.d_2 branches = new N.d_2(new X.p_2[16]);
                                        X.p_2 child = root.m;
                                        if (child == null) {
                                            v0.f_2.b(branches, root);
                                        } else {
                                            branches.b(child);
                                        }
                                        while (branches.l()) {
                                            X.p_2 branch = (X.p_2) branches.n(branches.j - 1);
                                            if ((branch.k & 0x400) == 0) {
                                                v0.f_2.b(branches, branch);
                                            } else {
                                                for (; branch != null; branch = branch.m) {
                                                    if ((branch.j & 0x400) != 0) {
                                                        N.d_2 nested = null;
                                                        while (branch != null) {
                                                            if (branch instanceof c0.s_2) {
                                                                c0.s_2 target = (c0.s_2) branch;
                                                                if (focusTarget != null) {
                                                                    multipleTargets = true;
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    changedTargets.a(target);
                                                                    unchanged = false;
                                                                }
                                                                focusTarget = target;
                                                            } else if ((branch.j & 0x400) != 0 && branch instanceof v0.n_2) {
                                                                X.p_2 delegate = ((v0.n_2) branch).v;
                                                                int count = 0;
                                                                for (; delegate != null; delegate = delegate.m) {
                                                                    if ((delegate.j & 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = new N.d_2(new X.p_2[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                nested.b(branch);
                                                                                branch = null;
                                                                            }
                                                                            nested.b(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (count == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = v0.f_2.f(nested);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Only when no found target was pending does the event
                                        // node get a state now. That state is computed by c0.d_2.o
                                        // when there are several targets, is the lone target's
                                        // I0() when there is one, and is inactive when there are
                                        // none.
                                        if (unchanged) {
                                            eventModifier.P(multipleTargets ? c0.d_2.o(eventModifier) : focusTarget != null ? focusTarget.I0() : inactive);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == eventLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Event nodes are consumed here, before targets are refreshed.
                eventNodes.b();
                // Third pass over gathered targets. Each attached target records I0(), calls L0(),
                // and is passed to c0.d_2.A if its state changed or set f holds it.
                Object[] targetElements = targetNodes.b;
                long[] targetMetadata = targetNodes.a;
                int targetLastGroup = targetMetadata.length - 2;
                if (targetLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    c0.s_2 target = (c0.s_2) targetElements[(group << 3) + slot];
                                    if (target.t) {
                                        c0.r_2 previousState = target.I0();
                                        target.L0();
                                        if (previousState != target.I0() || changedTargets.c(target)) {
                                            c0.d_2.A(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Both target sets are cleared before the final checks, and manager.b.a() runs
                // after.
                targetNodes.b();
                changedTargets.b();
                manager.b.a();
                // Every set must now be empty. Any leftover node goes to failWithState with a
                // message naming its kind.
                if (!propertiesNodes.g()) {
                    FileHelpers.failWithState("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.g()) {
                    FileHelpers.failWithState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.g()) {
                    FileHelpers.failWithState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return unit;
            }
            case 3: {
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) receiver;
                // manager.c.a() runs only when the f node reports the inactive state.
                if (focusOwner.f.I0() == inactive) {
                    focusOwner.c.a();
                }
                return unit;
            }
            case 4: {
                MainActivity activity = (MainActivity) receiver;
                int threshold = MainActivity.FAST_SCROLL_THRESHOLD;
                androidx.lifecycle.a_2 model = activity.getViewModel();
                // q() runs and the launcher is skipped as soon as one permission gives 0 from
                // Context.checkSelfPermission. Only when none gives 0 is the whole list passed to the
                // launcher.
                for (String permission : AppViewModel.requiredPermissions()) {
                    if (model.e().checkSelfPermission(permission) == 0) {
                        activity.getViewModel().q();
                        return unit;
                    }
                }
                activity.getViewModel();
                String[] permissions = AppViewModel.requiredPermissions();
                // The launcher receives the whole permission array at once.
                activity.permissionLauncher.r(permissions);
                return unit;
            }
            case 5: {
                View view = (View) receiver;
                Object captureSession = null;
                // On API 30 and up, z0.g_2.a is called with the view and 1 before the session
                // lookup.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    z0.g_2.a(view, 1);
                }
                if (sdk >= 29) {
                    // Below API 29, or when no session comes back, this case returns null rather
                    // than Unit.
                    ContentCaptureSession session = z0.f_2.a(view);
                    if (session != null) {
                        captureSession = new z0.d_2(session, view);
                    }
                }
                return captureSession;
            }
            case 6: {
                w0.v_2 composeView = (w0.v_2) receiver;
                // Focus is cleared only when the view holds focus or contains a view that does.
                if (composeView.isFocused() || composeView.hasFocus()) {
                    composeView.clearFocus();
                }
                return unit;
            }
            case 7:
                // Hands back the value of w() rather than Unit.
                return ((w0.v_2) receiver).w();
            // Kinds 8 and 21 both run handleAction.
            case 8:
                ((AppViewModel) receiver).handleAction();
                return unit;
            // Kinds 9 and 10 both run handleSecondaryAction.
            case 9:
                ((AppViewModel) receiver).handleSecondaryAction();
                return unit;
            case 10:
                ((AppViewModel) receiver).handleSecondaryAction();
                return unit;
            // Runs handleExtraAction.
            case 11:
                ((AppViewModel) receiver).handleExtraAction();
                return unit;
            case 12: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                // The update token comes from the current WorkbenchState snapshot and is trimmed
                // before it is stored.
                String remoteVersion = ((WorkbenchState) appViewModel.state.getValue()).updateToken;
                TaggedHolder tokenStore = appViewModel.holder;
                ((SharedPreferences) tokenStore.secondary).edit().putString("token", StringsKt.trim(remoteVersion).toString()).apply();
                // SharedPreferences.apply updates the in-memory preferences at once and writes to
                // disk in the background, so checkForUpdate starts without waiting for the write.
                appViewModel.checkForUpdate();
                return unit;
            }
            case 13: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                DownloadState availableUpdateVersion = ((WorkbenchState) appViewModel.state.getValue()).update;
                AvailableState availableState;
                // Any update state other than AvailableState leaves this case doing nothing.
                if (availableUpdateVersion instanceof AvailableState) {
                    availableState = (AvailableState) availableUpdateVersion;
                } else {
                    availableState = null;
                }
                if (availableState != null) {
                    // Starts ApkDownloader in the scope from I_2.g(appViewModel), with z2.d_2.j in
                    // the context slot. The local dispatcher value is not passed.
                    o1.a_2 scope = I_2.g(appViewModel);
                    z2.e_2 dispatcher = s2.C_2.a;
                    s2.w_2.p(scope, z2.d_2.j, null, new ApkDownloader(appViewModel, availableState, null), 2);
                }
                return unit;
            }
            case 14: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                DownloadState availableUpdateVersion = ((WorkbenchState) appViewModel.state.getValue()).update;
                AvailableState availableState = null;
                if (availableUpdateVersion instanceof AvailableState) {
                    availableState = (AvailableState) availableUpdateVersion;
                }
                if (availableState != null) {
                    // No downloaded file means there is nothing to install, so the case returns
                    // quietly.
                    File apkFile = availableState.downloaded;
                    if (apkFile != null) {
                        Context context = appViewModel.e();
                        TaggedHolder tokenStore = appViewModel.holder;
                        // The package manager check and the package name both use the holder's
                        // primary context. The activity starts use appViewModel.e().
                        Context appContext = (Context) tokenStore.primary;
                        Object needsPermission;
                        try {
                            // canRequestPackageInstalls needs API 26; any throw is wrapped by
                            // ResultKt.createFailure instead of escaping.
                            needsPermission = !appContext.getPackageManager().canRequestPackageInstalls();
                        } catch (Throwable error) {
                            needsPermission = ResultKt.createFailure(error);
                        }
                        Boolean fallback = Boolean.TRUE;
                        // A failed check is treated as "permission still needed".
                        if ((Boolean) (needsPermission instanceof kotlin.Result.Failure ? fallback : needsPermission)) {
                            Object outcome;
                            try {
                                // The intent opens the unknown-sources settings page for this
                                // package. FLAG_ACTIVITY_NEW_TASK lets the start work even when
                                // the context is not an Activity.
                                Intent action = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                        Uri.parse("package:" + appContext.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(action);
                                outcome = unit;
                            } catch (Throwable error) {
                                outcome = ResultKt.createFailure(error);
                            }
                            // A failed settings launch adds an extra message. The instruction
                            // message at the next step still follows every time.
                            if (U1.k_2.a(outcome) != null) {
                                appViewModel.showMessage("这台机器不让去设置里授权");
                            }
                            appViewModel.showMessage("先允许「安装未知应用」，回来再点一次安装");
                        } else {
                            Object outcome;
                            try {
                                // createInstallIntent builds the install intent for the file. If
                                // the start throws, the user is told to install by hand.
                                context.startActivity(tokenStore.createInstallIntent(apkFile));
                                outcome = unit;
                            } catch (Throwable error) {
                                outcome = ResultKt.createFailure(error);
                            }
                            if (U1.k_2.a(outcome) != null) {
                                appViewModel.showMessage("没有能安装 apk 的程序，去系统设置里手动装");
                            }
                        }
                    }
                }
                return unit;
            }
            case 15: {
                // Builds a copy of the current state with copy$default. If state.i rejects it, the
                // value is re-read and the copy rebuilt until it is accepted.
                E state = ((AppViewModel) receiver).state;
                while (true) {
                    Object value = state.getValue();
                    if (state.i(value, WorkbenchState.copy$default((WorkbenchState) value, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2031615))) {
                        return unit;
                    }
                }
            }
            case 16: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                E state = appViewModel.state;
                // A running batch blocks this action and only shows a wait message.
                if (((WorkbenchState) state.getValue()).isRunning()) {
                    appViewModel.showMessage("正在处理，先等这一批跑完");
                } else {
                    WorkbenchState workbenchState = (WorkbenchState) state.getValue();
                    // The selection must be a Set when non-empty, because it is cast to Set below.
                    // The fallback built from items is always a Set.
                    Collection selected = (Collection) workbenchState.selection;
                    // An empty selection falls back to every item's id as a Long, so the
                    // action then covers the whole workbench.
                    if (selected.isEmpty()) {
                        Iterable<WorkItem> items = workbenchState.items;
                        ArrayList ids = new ArrayList(CollectionUtils.i0(items));
                        for (WorkItem workItem : items) {
                            ids.add(Long.valueOf(workItem.id));
                        }
                        selected = CollectionsKt.toSet(ids);
                    }
                    Set uris = (Set) selected;
                    // Stays empty only when both the selection and the item list are empty. Then
                    // only the empty-workbench message is shown.
                    if (uris.isEmpty()) {
                        appViewModel.showMessage("工作台已经是空的了");
                    } else {
                        while (true) {
                            Object value = state.getValue();
                            // The id set goes into the state copy, and the copy is retried until
                            // state.i accepts it.
                            if (state.i(value, WorkbenchState.copy$default((WorkbenchState) value, null, null, null, false, false, null, null, null, false, null, null, false, null, uris, false, null, false, null, null, false, false, 2088959))) {
                                break;
                            }
                        }
                    }
                }
                return unit;
            }
            case 17: {
                E state = ((AppViewModel) receiver).state;
                while (true) {
                    Object value = state.getValue();
                    WorkbenchState workbenchState = (WorkbenchState) value;
                    Set selection;
                    // A second press clears the selection by using V1.v_2.b. Otherwise the
                    // selection becomes the ids of all visible items, for example visible ids 3
                    // and 7 give the set {3, 7}.
                    if (workbenchState.allVisibleSelected()) {
                        selection = V1.v_2.b;
                    } else {
                        ArrayList visible = workbenchState.visibleItems();
                        ArrayList ids = new ArrayList(CollectionUtils.i0(visible));
                        for (WorkItem workItem : (ArrayList<WorkItem>) visible) {
                            ids.add(Long.valueOf(workItem.id));
                        }
                        selection = CollectionsKt.toSet(ids);
                    }
                    // The selection is the second copy argument. The whole choice is recomputed
                    // from fresh state on every retry.
                    if (state.i(value, WorkbenchState.copy$default(workbenchState, null, selection, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2097149))) {
                        return unit;
                    }
                }
            }
            case 18: {
                E state = ((AppViewModel) receiver).state;
                Object value;
                WorkbenchState workbenchState;
                // Flips groupByDate based on the value just read, so a retry flips the newer value
                // rather than a stale one.
                do {
                    value = state.getValue();
                    workbenchState = (WorkbenchState) value;
                } while (!state.i(value, WorkbenchState.copy$default(workbenchState, null, null, null, !workbenchState.groupByDate, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2097127)));
                return unit;
            }
            case 19: {
                E state = ((AppViewModel) receiver).state;
                Object value;
                WorkbenchState workbenchState;
                // Flips groupByBatch with the same read-and-retry pattern as the date toggle.
                do {
                    value = state.getValue();
                    workbenchState = (WorkbenchState) value;
                } while (!state.i(value, WorkbenchState.copy$default(workbenchState, null, null, null, false, !workbenchState.groupByBatch, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2097127)));
                return unit;
            }
            case 20: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                // The job is cancelled before the state copy is written, and the copy is retried
                // until state.i accepts it.
                appViewModel.cancelJob();
                while (true) {
                    E state = appViewModel.state;
                    Object value = state.getValue();
                    if (state.i(value, WorkbenchState.copy$default((WorkbenchState) value, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2089471))) {
                        return unit;
                    }
                }
            }
            case 21:
                ((AppViewModel) receiver).handleAction();
                return unit;
            // Deletes the items whose ids are in pendingDelete.
            default: {
                AppViewModel appViewModel = (AppViewModel) receiver;
                WorkbenchState workbenchState = (WorkbenchState) appViewModel.state.getValue();
                Set pendingIds = workbenchState.pendingDelete;
                // An empty pending set does nothing, not even show a message.
                if (!pendingIds.isEmpty()) {
                    if (workbenchState.isRunning()) {
                        appViewModel.showMessage("正在处理，先等这一批跑完");
                    } else {
                        appViewModel.cancelJob();
                        // Keeps the WorkItem objects in list order whose ids are pending, which
                        // the delete coroutine needs.
                        ArrayList toDelete = new ArrayList();
                        for (Object item : workbenchState.items) {
                            // Ids are stored as Long (see the selection cases), so this lookup
                            // depends on id boxing to Long.
                            if (pendingIds.contains(((WorkItem) item).id)) {
                                toDelete.add(item);
                            }
                        }
                        // DeleteSelectedCoroutine gets the matched items, the view model and the
                        // pending id set, and runs in the view model's scope.
                        o1.a_2 scope = I_2.g(appViewModel);
                        z2.e_2 dispatcher = s2.C_2.a;
                        s2.w_2.p(scope, z2.d_2.j, null, new DeleteSelectedCoroutine(toDelete, appViewModel, pendingIds, null), 2);
                    }
                }
                return unit;
            }
        }
    }
}
