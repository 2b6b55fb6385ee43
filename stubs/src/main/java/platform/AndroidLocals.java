// Stand-in for Compose UI's LocalContext under a renamed name (the application, as nothing provides the activity).
package platform;

import runtime.Local;

public interface AndroidLocals {
    Local context = new Local(android.app.ActivityThread::currentApplication);
}
