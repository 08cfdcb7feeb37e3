/*
 * Declares how an EditText's text, hint and sensitivity are read; the sensitivity answer is a
 * boxed Boolean.
 */
package com.landalio.rl.android;

import android.widget.EditText;

public interface FieldReader {
  
    String readText(EditText editText);
 
    String readHint(EditText editText);
 
    Boolean isSensitive(EditText editText);
}
