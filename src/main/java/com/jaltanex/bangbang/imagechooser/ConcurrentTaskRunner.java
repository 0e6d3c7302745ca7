/*
 * Runs queued string-returning tasks in parallel and then calls a subclass hook. addTask queues
 * tasks; execute sizes a fixed pool to the queue, submits everything, waits for each result in
 * completion order, and shuts the pool down afterwards.
 */
package com.jaltanex.bangbang.imagechooser;

import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 多线程任务
 * 
 */
public abstract class ConcurrentTaskRunner {
	private CompletionService<String> completionService;
	private ExecutorService executor;
	private int taskCount = 3;
	ArrayList<Callable<String>> tasks = new ArrayList<>();
	public ConcurrentTaskRunner addTask(Callable<String> task) {
		tasks.add(task);
		
		return this;
	}

	public void execute() {
		// An empty queue gives a pool size of zero, which newFixedThreadPool rejects with an
		// IllegalArgumentException before the try block.
		taskCount = tasks.size();
		Log.e("count", String.valueOf(taskCount));
		// 创建一个工作线程池
		executor = Executors.newFixedThreadPool(taskCount);

		completionService = new ExecutorCompletionService<>(
				executor);
		
		// 将所有任务提交到CompletionService
		for (int i = 0; i < tasks.size(); i++) {
			completionService.submit(tasks.get(i));
		}
		
		try {
			// 遍历该CompletionService中的所有线程
			for (int i = 0; i < taskCount; i++) {
				// 获取下一个执行完成的工作线程
				Future<String> future = completionService.take();
				
				if (future != null) {	
					System.out.println(future.get());
				}
			}
			// Runs only when every future completed normally; a failed task skips this hook and
			// its exception is just printed.
			onTasksFinished();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			executor.shutdown();
		}
	}
	
	public abstract void onTasksFinished();
}
