// Shared stand-in for Google Play services' com.google.android.gms.tasks.Task (served only as an
// AAR): the outcome of asynchronous work. Completion listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult>
{
	private boolean complete;
	private TResult result;
	private Exception exception;
	private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

	Task() {}

	public synchronized boolean isSuccessful()
	{
		return complete && exception == null;
	}

	public synchronized TResult getResult()
	{
		if (!complete) throw new IllegalStateException( "Task is not yet complete" );
		// A failed task throws a plain RuntimeException here, unlike Play services, which throws
		// its RuntimeExecutionException wrapping the failure.
		if (exception != null) throw new RuntimeException( exception );
		return result;
	}

	public synchronized Exception getException()
	{
		return exception;
	}

	public synchronized Task<TResult> addOnCompleteListener( OnCompleteListener<TResult> listener )
	{
		if (complete) post( listener );
		else listeners.add( listener );
		return this;
	}

	synchronized void complete( TResult result, Exception exception )
	{
		if (complete) throw new IllegalStateException( "Task is already complete" );
		this.complete = true;
		this.result = result;
		this.exception = exception;
		for (OnCompleteListener<TResult> listener : listeners) post( listener );
		listeners.clear();
	}

	private void post( OnCompleteListener<TResult> listener )
	{
		new Handler( Looper.getMainLooper() ).post( () -> listener.onComplete( this ) );
	}
}
