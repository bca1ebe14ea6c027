package fr.belvevik.optima.core.cjj;

import fr.belvevik.optima.core.cjj.util.CommonConst;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds the CJJ context for the tests: started once per JVM on the H2 database of configCjjCore.properties.
 */
public final class CjjTestContext {

	/**
	 * Created once and shared by every test in the JVM, so rows written by one test stay visible
	 * to the others.
	 */
	private static ApplicationContext context;

	private static final AtomicInteger COUNTER = new AtomicInteger();

	private CjjTestContext() {
	}

	/**
	 * @return the started CJJ context
	 */
	public static synchronized ApplicationContext get() {
		// The method is synchronized, so two threads calling at once cannot start two contexts.
		if (context == null) {
			context = new ClassPathXmlApplicationContext(CommonConst.SPRING_CONTEXT_FILE);
		}
		return context;
	}

	/**
	 * @param name bean name
	 * @param type bean type
	 * @return the bean of the CJJ context
	 */
	public static <T> T bean(String name, Class<T> type) {
		return get().getBean(name, type);
	}

	/**
	 * @param prefix start of the code
	 * @return a code no other test row uses
	 */
	public static String code(String prefix) {
		// One counter for the whole JVM: code("t") gives t1, then t2, and so on, unique within one
		// run.
		return prefix + COUNTER.incrementAndGet();
	}

	/**
	 * @param fieldPath attribute path from the root entity
	 * @param values the values searched (several give "in")
	 * @return one criterion list on that attribute
	 */
	public static List<Criterion> criteria(String fieldPath, Object... values) {
		List<Criterion> criteria = new ArrayList<Criterion>();
		// Arrays.asList has a fixed size, so the values are copied into a list that can grow.
		criteria.add(new Criterion(fieldPath, new ArrayList<Object>(Arrays.asList(values)), null, FieldTypeEnum.ATTRIBUTE, null));
		return criteria;
	}
}
