/*
 * Carries the settings for a PDF encryption step as an immutable value: a user password, an owner
 * password and the set of granted permissions. label picks one of two captions depending on
 * whether the user password is blank. equals, hashCode and toString all use the same three fields
 * in the same order.
 */
package app.convert;

import strings.TextParts;

import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** PDF 加密；权限来自 {@link #granted}。 */
public final class EncryptPdf implements ConvertOption {

    // 用户口令为空时只是"限制操作"，否则是"加密码"。
    public final String userPassword;
    public final String ownerPassword;
    public final Set granted;

    public EncryptPdf(String userPassword, String ownerPassword, Set granted) {
        // checkNotNullParameter throws on a null argument, so the other methods can call hashCode
        // and isBlank on these fields without their own null checks.
        Intrinsics.checkNotNullParameter(userPassword, "userPassword");
        Intrinsics.checkNotNullParameter(ownerPassword, "ownerPassword");
        Intrinsics.checkNotNullParameter(granted, "granted");

        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.granted = granted;
    }

    @Override
    public final String label() {
        // isBlank treats a whitespace-only user password like an empty one, so " " also yields the
        // first caption.
        return StringsKt.isBlank(userPassword) ? "限制操作" : "加密码";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EncryptPdf)) {
            return false;
        }

        EncryptPdf that = (EncryptPdf) other;

        if (!Intrinsics.areEqual(userPassword, that.userPassword)) {
            return false;
        }

        if (!Intrinsics.areEqual(ownerPassword, that.ownerPassword)) {
            return false;
        }

        // Set equality goes by elements, so two instances whose permission sets hold the same
        // entries are equal even if the sets are different objects.
        if (!Intrinsics.areEqual(granted, that.granted)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Draws only on the three fields that equals compares, so instances that compare equal get
        // the same hash.
        int hash = TextParts.mixString(userPassword.hashCode() * 31, 31, ownerPassword);

        return granted.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "EncryptPdf(userPassword=" + userPassword + ", ownerPassword=" + ownerPassword + ", granted=" + granted + ")";
    }
}
