/*
 * Adds nothing to BaseActivity; CoreBaseActivity extends it.
 */
package com.tallavia.sudlife.lite.ui.base;

import com.tallavia.sudlife.lite.ui.BaseActivity;

public class AppBaseActivity extends BaseActivity {
}
