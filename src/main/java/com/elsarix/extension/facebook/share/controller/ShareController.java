/*
 * Owns the Facebook CallbackManager and the share dialog controller, both created on first use
 * through shareDialog(). Activity results are passed to the callback manager so the SDK can
 * deliver share outcomes. dispose drops both, so a later shareDialog() call creates fresh ones.
 */
package com.elsarix.extension.facebook.share.controller;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.utils.Logger;
import com.facebook.CallbackManager;

public class ShareController extends ActivityStateListener
{
	
	public static final String TAG = "ShareController"; 
	
	
	private ShareDialogController		_shareDialogController;
	
	
	private IExtensionContext			_extContext;
	
	private CallbackManager				_callbackManager;
	

	
	
	public ShareController( IExtensionContext context )
	{
		_extContext = context;
	}
	
	
	
	public void dispose()
	{
		if (_shareDialogController != null)
		{
			_shareDialogController.dispose();
			_shareDialogController = null;
		}
		
		_callbackManager = null;
	}
	

	
	
	public void setupCallbackManager()
	{	
		if (_callbackManager == null)
		{
			_callbackManager = CallbackManager.Factory.create();
		}
	}
	
	
	
	
	// Share Dialog
	
	
	
	public ShareDialogController shareDialog()
	{
		// The callback manager must exist before the dialog controller is built, because it is
		// handed to that controller's constructor.
		setupCallbackManager();
		if (_shareDialogController == null)
		{
			_shareDialogController = new ShareDialogController( _extContext, _callbackManager );
		}
		return _shareDialogController;
	}

	
	
	
	
	
	
	
	// HANDLE ACTIVITY EVENTS
	

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) 
	{
		Logger.d( TAG, "onActivityResult( %d, %d, %s )", requestCode, resultCode, DebugUtil.bundleToString(data != null ? data.getExtras() : null) );
		
		// Results that arrive before shareDialog() was first called find no callback manager and
		// are only logged.
		if (_callbackManager != null)
			_callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	
}
