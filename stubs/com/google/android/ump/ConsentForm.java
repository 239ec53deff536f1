// Stand-in for UMP ConsentForm; no form is ever required, so none is loaded.
package com.google.android.ump;

public interface ConsentForm {
}
