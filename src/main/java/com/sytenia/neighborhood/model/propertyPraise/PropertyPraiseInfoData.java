/*
 * Holds the praise-info payload: an overall average score, a list of key/value ranking entries and
 * a list of reply items. The accessors store and return references as given with no checks, so any
 * of the three may be null if never set.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.util.List;

public class PropertyPraiseInfoData {
	private LevelAvg avg;
	private List<Ranking> rankingMap;
	private List<PropertyPraiseEvaluationList> replyList;

	public LevelAvg getAvg() {
		return avg;
	}

	public void setAvg(LevelAvg avg) {
		this.avg = avg;
	}

	public List<Ranking> getRankingMap() {
		return rankingMap;
	}

	public void setRankingMap(List<Ranking> rankingMap) {
		this.rankingMap = rankingMap;
	}

	public List<PropertyPraiseEvaluationList> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<PropertyPraiseEvaluationList> replyList) {
		this.replyList = replyList;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing PropertyPraiseInfoData; its public
	 * fields are also reachable without the accessors.
	 */
	public class Ranking {
		public String key;
		public int value;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}

	// 获取总评分
	public class LevelAvg {
		public double levelavg;

		public double getLevelavg() {
			return levelavg;
		}

		public void setLevelavg(double levelavg) {
			this.levelavg = levelavg;
		}
	}

}
