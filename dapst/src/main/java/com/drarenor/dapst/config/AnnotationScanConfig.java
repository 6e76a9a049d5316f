/*
 * Declares a component scan of com.drarenor.dapst and all of its subpackages.
 */
package com.drarenor.dapst.config;

import org.springframework.context.annotation.ComponentScan;

@ComponentScan({ "com.drarenor.dapst" })
public class AnnotationScanConfig {
	
}
