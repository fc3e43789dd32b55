// Stand-in for Forge 1.19.2's Event: the base of the events posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
