// Stand-in for FirebaseApp, declared only: the application context it was made with.
package com.google.firebase;

import android.content.Context;

public abstract class FirebaseApp {
    public abstract Context getApplicationContext();
}
