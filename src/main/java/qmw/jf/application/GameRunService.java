package qmw.jf.application;

import com.eltevex.application.StepService;

/**
 * 运动计步服务（旧版）：预加载界面按这个类名查它是否在运行，设置和清除数据时停止它；
 * 计步与每日步数、距离、热量的记录由 StepService 完成。
 */
public class GameRunService extends StepService {
}
