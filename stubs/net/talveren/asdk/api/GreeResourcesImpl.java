// Stand-in for the platform SDK (not the maker's code): how the SDK asks the app for a resource id.
package net.talveren.asdk.api;

public interface GreeResourcesImpl {
	int getIdentifier(String name, String type);
}
