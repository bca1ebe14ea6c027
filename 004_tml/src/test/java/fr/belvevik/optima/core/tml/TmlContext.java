package fr.belvevik.optima.core.tml;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;
import fr.belvevik.optima.core.tml.util.CommonConst;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The TML context, started once per JVM for the tests, on H2; the users file (setting user.optima.dir)
 * is read from a temporary folder.
 */
public final class TmlContext {

	/** folder of utilisateur.xml */
	public static final File USER_DIR;

	/** the context, started here */
	public static final ClassPathXmlApplicationContext CONTEXT;

	private static final AtomicInteger NEXT = new AtomicInteger(1000);

	static {
		try {
			USER_DIR = Files.createTempDirectory("optima-tml").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("user.optima.dir", USER_DIR.getPath());
		CONTEXT = new ClassPathXmlApplicationContext(CommonConst.SPRING_CONTEXT_FILE);
	}

	private TmlContext() {
	}

	/** @return the bean of that type */
	public static <T> T bean(Class<T> type) {
		return CONTEXT.getBean(type);
	}

	/** @return a number no other test uses (codes of the rows a test makes) */
	public static int next() {
		return NEXT.incrementAndGet();
	}

	/** @return the criteria "path = value", through the composite key for a path in pk */
	public static List<Criterion> where(String path, Object value) {
		return Collections.singletonList(new Criterion(path, Collections.singletonList(value), null,
				path.startsWith("pk.") ? FieldTypeEnum.COMPOSITE_KEY : null, null));
	}
}
