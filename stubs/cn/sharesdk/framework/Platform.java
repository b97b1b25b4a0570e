package cn.sharesdk.framework;

/**
 * Stand-in for the share SDK's platform (a social network the share panel posts to): a named
 * platform and the parameters of one share.
 */
public class Platform {

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The parameters of one share, filled by the share panel. */
	public static class ShareParams {
	}
}
