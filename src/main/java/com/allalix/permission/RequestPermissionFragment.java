/*
 * A headless fragment that passes permission results and onResume to its PermissionHandler. It is
 * retained across configuration changes so the handler reference survives and can be pointed at
 * the new activity. Every callback does nothing while no handler is set.
 */
package com.allalix.permission;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestPermissionFragment extends Fragment {
    private PermissionHandler handler;

    public void setHandler(PermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the handler field through rotations instead of losing it
        // with a recreated fragment.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a rotation the retained fragment is attached to the new activity; the handler
        // moves there with it.
        if (handler != null) {
            handler.setActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (handler != null) {
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Resume covers the return from the app settings screen, where the grant can only be detected
     * by checking again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.recheckPermissions();
        }
    }

    public PermissionHandler getHandler() {
        return handler;
    }
}
