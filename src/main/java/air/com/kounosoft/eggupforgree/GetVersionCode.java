/*
 * Prints one fixed version string and ignores any arguments.
 */
package air.com.kounosoft.eggupforgree;

/**
 * バージョン番号を標準出力に出力します。
 */
public class GetVersionCode {
	public static void main(String[] args)
	{
		System.out.println("1.0.11");
	}
}
