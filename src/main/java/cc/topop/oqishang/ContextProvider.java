package cc.topop.oqishang;

import android.content.Context;

/** Hands out the application context to code that runs outside any screen. */
public class ContextProvider {
    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
