/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package com.belrovia.wealth.transformer.cellinterface;

public class ScheduleTaskOnWorkerThreadException extends RuntimeException{

}
