/*
 * Wraps a plain platform dialog, and its only constructor passes the context on to Dialog.
 */
package com.example.jazireh.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Field type of the main screen: a plain dialog.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
