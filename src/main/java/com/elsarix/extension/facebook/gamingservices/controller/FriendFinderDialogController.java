/*
 * Wraps the friend finder dialog. The constructor creates it on the AIR activity and registers its
 * callback on the callback manager it is given. Results must reach that manager for the three
 * outcome events to fire.
 */
package com.elsarix.extension.facebook.gamingservices.controller;

import com.elsarix.core.utils.IExtensionContext;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.gamingservices.FriendFinderDialog;

/**
 * Shows the friend finder on the AIR activity. Its outcome comes back as the
 * friendfinderdialog:show:complete, :cancel or :error (message) event.
 */
public class FriendFinderDialogController
{

    private FriendFinderDialog _dialog;


    public FriendFinderDialogController( final IExtensionContext context, CallbackManager callbackManager )
    {
        _dialog = new FriendFinderDialog( context.getActivity() );
        // The callback captures the final context parameter rather than a field, so it keeps
        // sending events for as long as the dialog lives.
        _dialog.registerCallback( callbackManager, new FacebookCallback<FriendFinderDialog.Result>()
        {
            @Override
            public void onSuccess( FriendFinderDialog.Result result )
            {
                context.dispatchEvent( "friendfinderdialog:show:complete", "" );
            }

            @Override
            public void onCancel()
            {
                context.dispatchEvent( "friendfinderdialog:show:cancel", "" );
            }

            @Override
            public void onError( FacebookException error )
            {
                context.dispatchEvent( "friendfinderdialog:show:error", error.getMessage() );
            }
        } );
    }


    /**
     * Always reports true: success here only means the dialog was asked to show. The real outcome
     * comes later through the callback.
     */
    public boolean show()
    {
        _dialog.show();
        return true;
    }

}
