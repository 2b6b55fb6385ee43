// Stand-in for androidx.lifecycle.AndroidViewModel (with ViewModel's viewModelScope slot) under its R8 name.
package androidx.lifecycle;

import android.app.Application;

public class a_2 {
    private final Application application;
    o1.a_2 scope;

    public a_2(Application application) {
        this.application = application;
    }

    public Application e() {
        return application;
    }
}
