/*
 * Drives the game request dialog and hands out the friend finder controller. Both share one
 * callback manager, so the activity results forwarded in onActivityResult reach whichever of them
 * is waiting. Every public entry first calls setupCallbackManager, so the manager exists before
 * any dialog registers on it. ActionScript content is converted by toContent, checked with
 * canShow, then shown. Outcomes come back only through the registered callbacks.
 */
package com.elsarix.extension.facebook.gamingservices.controller;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.gamingservices.GameRequestDialog;
import com.facebook.share.model.GameRequestContent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Owns the callback manager, the game request dialog and the friend finder controller, all created
 * on first use and cleared in dispose. A game request's outcome comes back as the
 * gamerequestdialog:request:complete ({"requestId":..., "recipients":[...]}), :cancel or :error
 * (message) event.
 */
public class GamingServicesController extends ActivityStateListener
{

    private IExtensionContext _extContext;

    /**
     * Shared by both dialogs; once created it is kept until dispose, so later dialogs register on
     * the same instance.
     */
    private CallbackManager _callbackManager;

    private GameRequestDialog _gameRequestDialog;

    private FriendFinderDialogController _friendFinderDialogController;


    public GamingServicesController( IExtensionContext context )
    {
        _extContext = context;
    }


    /**
     * Drops the dialogs and the manager; the next call that needs them builds a fresh set.
     */
    public void dispose()
    {
        _friendFinderDialogController = null;
        _gameRequestDialog = null;
        _callbackManager = null;
    }


    /**
     * Safe to call repeatedly; only the first call, or the first after dispose, creates a manager.
     */
    public void setupCallbackManager()
    {
        if ( _callbackManager == null )
        {
            _callbackManager = CallbackManager.Factory.create();
        }
    }


    //
    //  Game Request Dialog
    //

    public boolean canShow( GameRequestContentObject content )
    {
        // Also creates the dialog and manager on first use, so a content check alone is enough to
        // start receiving results.
        return gameRequestDialog().canShow( toContent( content ) );
    }


    /**
     * True when the dialog is shown, false when it refuses the content.
     */
    public boolean show( GameRequestContentObject content )
    {
        GameRequestContent c = toContent( content );
        // Goes through gameRequestDialog(), which guarantees the field used on the next line is
        // set.
        if ( !gameRequestDialog().canShow( c ) )
            return false;
        _gameRequestDialog.show( c );
        return true;
    }


    private GameRequestDialog gameRequestDialog()
    {
        setupCallbackManager();
        if ( _gameRequestDialog == null )
        {
            // Registered once per dialog; a second registration on every show would fire the
            // callback more than once.
            _gameRequestDialog = new GameRequestDialog( _extContext.getActivity() );
            _gameRequestDialog.registerCallback( _callbackManager, new FacebookCallback<GameRequestDialog.Result>()
            {
                @Override
                public void onSuccess( GameRequestDialog.Result result )
                {
                    try
                    {
                        JSONObject data = new JSONObject();
                        data.put( "requestId", result.getRequestId() );
                        // JSONArray wraps the recipient id list, so the event data reads like
                        // {"requestId":"r","recipients":["a","b"]}.
                        data.put( "recipients", new JSONArray( result.getRequestRecipients() ) );
                        _extContext.dispatchEvent( "gamerequestdialog:request:complete", data.toString() );
                    }
                    catch ( Exception e )
                    {
                        // A null context means the failure is only logged, and ActionScript gets
                        // no complete event for this request.
                        Errors.handleException( null, e );
                    }
                }

                @Override
                public void onCancel()
                {
                    _extContext.dispatchEvent( "gamerequestdialog:request:cancel", "" );
                }

                @Override
                public void onError( FacebookException error )
                {
                    _extContext.dispatchEvent( "gamerequestdialog:request:error", error.getMessage() );
                }
            } );
        }
        return _gameRequestDialog;
    }


    /**
     * The action type is taken by name in any case: send, askfor, turn or invite.
     */
    private static GameRequestContent toContent( GameRequestContentObject content )
    {
        // A null actionType sets no action type. Otherwise the name is upper-cased with
        // Locale.ROOT so "askfor" maps to ASKFOR on any device locale; under a Turkish locale
        // "invite" would not match. A name that is not an action type makes valueOf throw
        // IllegalArgumentException out of canShow or show.
        return new GameRequestContent.Builder()
                .setMessage( content.message )
                .setTitle( content.title )
                .setObjectId( content.objectId )
                .setActionType( content.actionType == null ? null : GameRequestContent.ActionType.valueOf( content.actionType.toUpperCase( Locale.ROOT ) ) )
                .setData( content.data )
                .setRecipients( content.recipients )
                .build();
    }


    //
    //  Friend Finder Dialog
    //

    public FriendFinderDialogController friendFinderDialog()
    {
        setupCallbackManager();
        if ( _friendFinderDialogController == null )
        {
            // Built with the shared manager so that onActivityResult delivers friend finder
            // results as well.
            _friendFinderDialogController = new FriendFinderDialogController( _extContext, _callbackManager );
        }
        return _friendFinderDialogController;
    }


    //
    //  Activity Events
    //

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Until a dialog has been asked for there is no manager, and results are dropped.
        if ( _callbackManager != null )
            _callbackManager.onActivityResult( requestCode, resultCode, data );
    }

}
