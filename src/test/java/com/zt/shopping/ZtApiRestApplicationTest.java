/*
 * Boots the application in two ways and checks each one: through its main method on a random port,
 * probed over HTTP, and as a WAR inside an embedded Tomcat, checked for a Spring web context.
 */
package com.zt.shopping;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.web.SpringServletContainerInitializer;
import org.springframework.web.context.support.WebApplicationContextUtils;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        useMainMethod = SpringBootTest.UseMainMethod.ALWAYS)
class ZtApiRestApplicationTest {
    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsFromMainAndAnswersHttp() {
        var response = rest.getForEntity("/items", String.class);
        // An unmapped path answers 404 with a JSON error body, which shows the server and its
        // error handling are running.
        assertEquals(404, response.getStatusCode().value());
        assertTrue(response.getBody().contains("\"path\":\"/items\""));
    }

    @Test
    void startsAsWarInServletContainer() throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        var context = tomcat.addContext("/zt-api-rest", null);
        // Hands ZtApiRestApplication to the initializer as the class set, the way a servlet
        // container does when it deploys a WAR.
        context.addServletContainerInitializer(new SpringServletContainerInitializer(),
                Set.of(ZtApiRestApplication.class));
        tomcat.start();
        // This is non-null only if startup registered a root web application context on this
        // servlet context.
        assertNotNull(WebApplicationContextUtils.getWebApplicationContext(context.getServletContext()));
        tomcat.stop();
    }
}
