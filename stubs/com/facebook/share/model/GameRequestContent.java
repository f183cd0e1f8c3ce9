// Plain stand-in for the Facebook SDK's com.facebook.share.model.GameRequestContent and its
// Builder: it holds what the builder was given.
package com.facebook.share.model;

import java.util.List;

public final class GameRequestContent
{
	public enum ActionType { SEND, ASKFOR, TURN, INVITE }

	private String message, title, objectId, data;
	private ActionType actionType;
	private List<String> recipients;

	public String getMessage() { return message; }

	public String getTitle() { return title; }

	public String getData() { return data; }

	public List<String> getRecipients() { return recipients; }

	public String getObjectId() { return objectId; }

	public ActionType getActionType() { return actionType; }

	public static class Builder
	{
		private final GameRequestContent content = new GameRequestContent();

		public Builder setMessage( String message ) { content.message = message; return this; }

		public Builder setTitle( String title ) { content.title = title; return this; }

		public Builder setObjectId( String objectId ) { content.objectId = objectId; return this; }

		public Builder setActionType( ActionType actionType ) { content.actionType = actionType; return this; }

		public Builder setData( String data ) { content.data = data; return this; }

		public Builder setRecipients( List<String> recipients ) { content.recipients = recipients; return this; }

		/**
		 * build hands back the builder's one instance, so setter calls made after build change
		 * content already built; the Facebook SDK builds a new object each time.
		 */
		public GameRequestContent build() { return content; }
	}
}
