/*
 * Click listener that passes each click on to a shared Listener along with the fixed sourceId
 * given at construction. One Listener can then serve many views and tell them apart by that id.
 */
package pl.draribex.foapp.view.mobile.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
  public final Listener mListener;

  public final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }
  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }
  public interface Listener {
    void _internalCallbackOnClick(int sourceId , View callbackArg_0);
  }
}
