package com.elsarix.extension.admob.unityads;

public final class R
{
	private R()
	{
	}

	public static final class string
	{
		private string()
		{
		}

		public static final int admob_unityads_extensionid = 0x7f0f0028;
	}

}
