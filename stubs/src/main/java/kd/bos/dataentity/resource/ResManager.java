// Stand-in for the host platform: the given text stands for every language.
package kd.bos.dataentity.resource;

public class ResManager {

	public static String loadKDString(String text, String resId, String project, Object... args) {
		return String.format(text, args);
	}
}
