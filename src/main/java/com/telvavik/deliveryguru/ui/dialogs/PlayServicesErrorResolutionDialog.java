/*
 * Shows the Google Play services error dialog inside a DialogFragment. newInstance stores the
 * error code and request code in the fragment arguments. onCreateDialog reads them back and asks
 * GoogleApiAvailability for the matching dialog. Because the values live in the arguments rather
 * than in fields, they survive when the fragment is recreated.
 */
package com.telvavik.deliveryguru.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesErrorResolutionDialog extends DialogFragment {
  private static final String PARAM_ERROR = "PARAM_ERROR";
  private static final String PARAM_REQUEST_CODE = "PARAM_REQUEST_CODE";

  public static PlayServicesErrorResolutionDialog newInstance(int error,int requestCode) {
    final Bundle args = new Bundle();
    args.putInt(PARAM_ERROR,error);
    args.putInt(PARAM_REQUEST_CODE,requestCode);

    final PlayServicesErrorResolutionDialog playServicesErrorResolutionDialog = new PlayServicesErrorResolutionDialog();
    playServicesErrorResolutionDialog.setArguments(args);

    return playServicesErrorResolutionDialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Relies on the fragment having been created through newInstance, which sets both keys in the
    // arguments Bundle.
    final int error = getArguments().getInt(PARAM_ERROR);
    final int requestCode = getArguments().getInt(PARAM_REQUEST_CODE);
    return GoogleApiAvailability.getInstance().getErrorDialog(getActivity(),error,requestCode);
  }
}
