/*
 * Forwards openDialog calls to a KhaiLagaiActivity's entry dialog through showDialogFor and
 * ignores onClose; the activity gives one to SaveMatchAdapter after each insert.
 */
package com.test.live.khailagai;

import listener.OnDialogListener;

public final class OpenDialogListener implements OnDialogListener {
   final KhaiLagaiActivity activity;

   OpenDialogListener(KhaiLagaiActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClose(int requestCode, int resultCode) {
   }

   @Override
   public void openDialog(int mode, int id) {
      KhaiLagaiActivity.showDialogFor(this.activity, mode, id);
   }
}
