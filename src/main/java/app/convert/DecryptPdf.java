/*
 * A conversion option holding the PDF's open password. Null is rejected with a
 * NullPointerException naming the field, and equality and hash depend on the password alone.
 */
package app.convert;

import java.util.Objects;

/** An unprotected copy of a PDF, opened with its open password. */
public final class DecryptPdf implements ConvertOption {
    public final String password;

    public DecryptPdf(String password) {
        this.password = Objects.requireNonNull(password, "password");
    }

    @Override
    public final String label() {
        return "去掉密码";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DecryptPdf other && this.password.equals(other.password));
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the same password text gives the same hash.
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return "DecryptPdf(password=" + this.password + ")";
    }
}
