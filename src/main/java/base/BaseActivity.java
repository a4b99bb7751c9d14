/*
 * Gives every screen a fixed start-up order, one pending storage-permission listener and a helper
 * that adds fragments. requestStoragePermission stores the listener before asking the system, and
 * onRequestPermissionsResult reports back whether the first permission was granted.
 */
package base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: onCreate runs initData then initView, and the storage permission
 * result goes to the listener that asked for it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only one listener is held: a second request made before the first result arrives replaces
     * it. The stored listener is not cleared after a result, so later results reach it too.
     */
    public PermissionResultListener permissionResultListener;

    public interface PermissionResultListener {
        void onPermissionResult(int requestCode, boolean status);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks run after super.onCreate, and initView runs second, so it can read what
        // initData set up.
        initData();
        initView();
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onClick(View v) {
    }

    public final void requestStoragePermission(PermissionResultListener listener, int requestCode) {
        permissionResultListener = listener;
        // The listener is stored first because the result arrives later, through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            // An empty grantResults, as when the request is interrupted, reports false, as does a
            // denial.
            permissionResultListener.onPermissionResult(requestCode,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public final void addFragment(int containerId, Fragment fragment) {
        // commit schedules the transaction, so the fragment is not yet attached when this returns;
        // calling it after the state is saved throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
