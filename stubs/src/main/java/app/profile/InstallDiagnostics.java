// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback under a renamed name.
package app.profile;

import java.io.Serializable;

public interface InstallDiagnostics {
    void onInstallResult(int result, Serializable data);

    void logCompressedDiagnostic();
}
