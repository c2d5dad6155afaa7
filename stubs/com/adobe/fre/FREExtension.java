// Stand-in for the AIR runtime (not Adobe's code): the interface an extension's entry class implements.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
