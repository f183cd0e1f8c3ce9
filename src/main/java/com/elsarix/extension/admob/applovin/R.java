package com.elsarix.extension.admob.applovin;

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

		public static final int admob_applovin_extensionid = 0x7f0f0027;
	}

}
