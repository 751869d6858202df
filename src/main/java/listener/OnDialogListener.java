package listener;

/**
 * Callbacks from a saved-bets list back to its screen. KhaiLagaiActivity uses openDialog and
 * onClose, SessionActivity uses onSessionRequested and onSessionsUpdated; each overrides its pair.
 */
public interface OnDialogListener {
   default void openDialog(int mode, int id) {
   }

   default void onClose(int requestCode, int resultCode) {
   }

   default void onSessionRequested(int isUpdate, int sessionId) {
   }

   default void onSessionsUpdated(int profit, int loss) {
   }
}
