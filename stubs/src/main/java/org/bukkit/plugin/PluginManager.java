// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.put(m, listener);
			}
		}
	}

	/** Hands the event to every registered handler whose parameter type it fits, in registration order. */
	public void callEvent(Event event) {
		// Any priority set on EventHandler is not read here, unlike Bukkit, which calls handlers
		// by priority.
		for (Map.Entry<Method, Listener> h : handlers.entrySet()) {
			if (h.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					h.getKey().invoke(h.getValue(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to "
							+ h.getValue().getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
	}
}
