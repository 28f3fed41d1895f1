/*
 * Context helpers that build alert dialogs, show long toasts, resolve colors, fetch the window
 * manager and run code on the main thread.
 */
package app.ext

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.createAlertDialog(@StringRes messageResource: Int, @StringRes titleResource: Int? = null): AlertDialog.Builder {
    return AlertDialog.Builder(this).apply {
        // The title is set only when a resource id is passed, so a null leaves the builder without
        // a title.
        titleResource?.let { this.setTitle(it) }
        setMessage(messageResource)
    }
}

fun Context.showLongToast(message: CharSequence): Toast {
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
        // This return exits the enclosing function from inside apply and hands back the toast that
        // is already showing.
        return this
    }
}

fun Context.showLongToastCopy(message: CharSequence): Toast {
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
        return this
    }
}

fun Context.getCompatColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getWindowManager(): WindowManager {
    return getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

fun Context.runOnUiThread(f: (Context) -> Unit) {
    val looper = Looper.getMainLooper()
    // On the main thread the lambda runs at once. From any other thread it is posted to the main
    // looper and runs later.
    if (looper == Looper.myLooper()) {
        f(this)
    } else {
        Handler(looper).post { f(this) }
    }
}
