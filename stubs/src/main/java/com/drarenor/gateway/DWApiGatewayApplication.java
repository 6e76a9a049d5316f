package com.drarenor.gateway;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWOnLoad;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.DWServiceContext;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.app.service.eai.EAICallback;
import com.drarenor.app.service.restful.DWRequestMapping;
import com.drarenor.app.service.restful.DWRestfulService;
import com.drarenor.gateway.event.DWEventListener;
import com.drarenor.gateway.event.DWTenantUserJoinedEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import jakarta.servlet.http.HttpServletRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.event.EventListener;
import org.springframework.core.ResolvableType;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.ClassUtils;
import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's API gateway: makes a bean of each DWService implementation, calls the @DWOnLoad methods
 * once started and serves the services over HTTP. Sign-in stand-in: without @AllowAnonymous, any non-empty token.
 */
@SpringBootApplication(scanBasePackages = "com.drarenor")
@RestController
public class DWApiGatewayApplication {

	private final Gson gson = DWGsonProvider.getGson();
	private final Set<Class<?>> services = new LinkedHashSet<>();

	@Autowired
	private ApplicationContext context;

	@Bean
	static BeanDefinitionRegistryPostProcessor dwServices() {
		return registry -> {
			ClassPathBeanDefinitionScanner scanner = new ClassPathBeanDefinitionScanner(registry, false);
			scanner.addIncludeFilter(new AssignableTypeFilter(DWService.class));
			scanner.scan("com.drarenor");
		};
	}

	@Bean
	MybatisPlusInterceptor mybatisPlusInterceptor() {
		MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
		interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
		return interceptor;
	}

	@EventListener(ApplicationReadyEvent.class)
	public void load() throws Exception {
		for (Object bean : context.getBeansOfType(DWService.class).values()) {
			for (Class<?> type : ClassUtils.getAllInterfacesForClassAsSet(bean.getClass())) {
				if (DWService.class.isAssignableFrom(type)) {
					services.add(type);
				}
			}
		}
		for (Method method : methods().filter(m -> m.isAnnotationPresent(DWOnLoad.class)).toList()) {
			method.invoke(context.getBean(method.getDeclaringClass()));
		}
	}

	/** {method} is the method's name; without it the lower-case HTTP verb. */
	@RequestMapping({ "/restful/service/{module}/{service}", "/restful/service/{module}/{service}/{method}" })
	public ResponseEntity<String> service(@PathVariable String service, @PathVariable(required = false) String method,
			HttpServletRequest request) {
		String name = method != null ? method : request.getMethod().toLowerCase();
		return call(methods().filter(m -> m.getDeclaringClass().getSimpleName().equals(service) && m.getName().equals(name)), request);
	}

	@RequestMapping("/restful/standard/{module}/{path}")
	public ResponseEntity<String> standard(@PathVariable String path, HttpServletRequest request) {
		return call(methods().filter(m -> m.getDeclaringClass().isAnnotationPresent(DWRestfulService.class)
				&& m.isAnnotationPresent(DWRequestMapping.class) && m.getAnnotation(DWRequestMapping.class).path().equals("/" + path)), request);
	}

	/** As the middleware calls back the @EAICallback method with that id. */
	@PostMapping("/restful/eai/{id}")
	public ResponseEntity<String> eai(@PathVariable String id, HttpServletRequest request) {
		return call(methods().filter(m -> m.isAnnotationPresent(EAICallback.class) && m.getAnnotation(EAICallback.class).id().equals(id)), request);
	}

	/** Delivers the event to each DWEventListener bean of its type. */
	@PostMapping("/restful/event/tenant-user-joined")
	public void tenantUserJoined(@RequestBody String body) {
		DWTenantUserJoinedEvent event = gson.fromJson(body, DWTenantUserJoinedEvent.class);
		context.<DWEventListener<DWTenantUserJoinedEvent>>getBeanProvider(
				ResolvableType.forClassWithGenerics(DWEventListener.class, DWTenantUserJoinedEvent.class)).forEach(listener -> listener.onEvent(event));
	}

	private Stream<Method> methods() {
		return services.stream().flatMap(type -> Stream.of(type.getMethods()));
	}

	/**
	 * Each parameter binds by its name from the JSON body object, else from the query parameter of that name; a Map
	 * that finds neither takes all query parameters.
	 */
	private ResponseEntity<String> call(Stream<Method> candidates, HttpServletRequest request) {
		Method method = candidates.findFirst().orElse(null);
		if (method == null) {
			return ResponseEntity.status(404).body("unknown service or method");
		}
		String token = request.getHeader("token");
		if (!method.isAnnotationPresent(AllowAnonymous.class) && !StringUtils.hasText(token)) {
			return ResponseEntity.status(401).body("token required");
		}
		DWServiceContext serviceContext = DWServiceContext.getContext();
		Map<String, Object> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		Collections.list(request.getHeaderNames()).forEach(name -> headers.put(name, request.getHeader(name)));
		serviceContext.setRequestHeader(headers);
		serviceContext.setToken(token);
		serviceContext.getProfile().put("tenantId", request.getHeader("tenantId"));
		try {
			String body = StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8);
			JsonObject json = StringUtils.hasText(body) ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
			Map<String, String> query = Collections.list(request.getParameterNames()).stream()
					.collect(Collectors.toMap(name -> name, request::getParameter));
			Parameter[] parameters = method.getParameters();
			Object[] args = new Object[parameters.length];
			for (int i = 0; i < args.length; i++) {
				String name = parameters[i].getName();
				JsonElement value = json.has(name) ? json.get(name) : query.containsKey(name) ? new JsonPrimitive(query.get(name))
						: Map.class.isAssignableFrom(parameters[i].getType()) ? gson.toJsonTree(query) : null;
				args[i] = gson.fromJson(value, parameters[i].getParameterizedType());
			}
			Object result = method.invoke(context.getBean(method.getDeclaringClass()), args);
			if (result instanceof DWServiceResult serviceResult) {
				result = serviceResult.getData();
			}
			if (serviceContext.isStandardResult()) {
				Map<String, Object> wrapper = new LinkedHashMap<>();
				wrapper.put("status", 200);
				wrapper.put("response", result);
				result = wrapper;
			}
			return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(gson.toJson(result));
		} catch (Exception e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			return ResponseEntity.status(500).body(String.valueOf(cause.getMessage()));
		} finally {
			DWServiceContext.clear();
		}
	}
}
