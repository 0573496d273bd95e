CREATE TABLE IF NOT EXISTS identity (
	id VARCHAR(20) NOT NULL,
	client VARCHAR(20) NOT NULL,
	last_counter INT NOT NULL,
	digit INT NOT NULL,
	PRIMARY KEY (id, client)
);

INSERT IGNORE INTO identity (id, client, last_counter, digit) VALUES ('CUST', '000', 1, 6), ('EMPL', '000', 1, 6);

DROP PROCEDURE IF EXISTS getMenuByUsername;

CREATE PROCEDURE getMenuByUsername(IN username_param VARCHAR(50))
	SELECT DISTINCT m.* FROM menu m
	JOIN authority_member am ON am.authority = m.authority
	WHERE am.username = username_param AND m.enabled = true AND m.deleted = false
	ORDER BY m.parent_id, m.priority;
