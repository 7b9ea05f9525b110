package com.obroza.vaadin.build;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Build tool only, kept out of the war: the system class loader of the GWT 2.3
 * compiler on Java 9+ (-Djava.system.class.loader). GWT reads the class path
 * only from URLClassLoaders, and reads the JRE's packages from the jar that
 * holds java/lang/Object.class, which Java 9+ no longer has; it gets gwt-dev's
 * jar instead.
 * 
 */
public class GwtCompilerClassLoader extends URLClassLoader {

	public GwtCompilerClassLoader(ClassLoader parent) throws MalformedURLException {
		super(classPath(), parent);
	}

	private static URL[] classPath() throws MalformedURLException {
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[entries.length];
		for (int i = 0; i < entries.length; i++) {
			urls[i] = new File(entries[i]).toURI().toURL();
		}
		return urls;
	}

	@Override
	public URL getResource(String name) {
		if (!"java/lang/Object.class".equals(name)) {
			return super.getResource(name);
		}
		// A null here, when gwt-dev is not on the class path, ends in a NullPointerException.
		String compiler = super.getResource("com/google/gwt/dev/Compiler.class").toString();
		try {
			// Keeps the jar URL through "!/", e.g.
			// "jar:file:/x/gwt-dev.jar!/com/google/gwt/dev/Compiler.class" gives
			// "jar:file:/x/gwt-dev.jar!/".
			return new URL(compiler.substring(0, compiler.indexOf("!/") + 2));
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

}
