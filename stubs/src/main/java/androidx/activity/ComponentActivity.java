// Stand-in for androidx.activity.ComponentActivity: an Activity that hands activity results to registered contracts and back to the shown sheet or dialog.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ComponentActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 0x100;
    private final List<BiConsumer<Integer, Intent>> results = new ArrayList<>();

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Request codes count up from 0x100 in registration order, where AndroidX's registry gives
        // each key a random code.
        int requestCode = FIRST_REQUEST_CODE + results.size();
        // The callback runs as soon as the result arrives, where AndroidX holds results until the
        // activity is started.
        results.add((resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void r(I input) {
                O now = contract.getSynchronousResult(ComponentActivity.this, input);
                if (now != null) {
                    callback.onActivityResult(now);
                    return;
                }
                Intent intent = contract.createIntent(ComponentActivity.this, input);
                if (RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    requestPermissions(intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
                } else {
                    startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An unmatched request code stops here, where AndroidX passes the result on to the
        // superclass.
        dispatchResult(requestCode, RESULT_OK, new Intent()
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
    }

    /** Back closes the sheet or dialog shown last, as their own windows do; with none shown it leaves as before. */
    @Override
    public void onBackPressed() {
        if (!standin.compose.Renderer.dismissLast(getWindow().getDecorView())) {
            super.onBackPressed();
        }
    }

    private boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= results.size()) {
            return false;
        }
        results.get(index).accept(resultCode, data);
        return true;
    }
}
