// Stand-in for the phone's Wireless Messaging API (JSR 120), which MicroEmulator does not ship:
// only what the app calls.
package javax.wireless.messaging;

public interface Message {}
